/*
 * Command-line entry point that reads the arguments through an anonymous LeitorParametros, whose
 * cadaParametro forwards each key=value pair to a GerenteRelatorio. It then sets that manager's
 * format, output name, report name and a Visualizador before running the report. main turns any
 * exception into a printout of the arguments, the version and the stack trace, with exit status 2;
 * success exits with 0.
 */
package br.console;

import br.kernel.GerenteRelatorio;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;

public class Principal {
static String versao="1.4";
   HashMap<String,Object> parametros;
   static String linhaParametro="";
   public static void executarPrograma (String[] args) throws Exception
   {
       final GerenteRelatorio gerRel=new GerenteRelatorio();
       LeitorParametros par=new LeitorParametros(args){
            @Override
            public void cadaParametro(String p_key, String p_valor) {
                    gerRel.addParametro(p_key,p_valor);
            }

       };
       // setFormatoDeSaida upper-cases the code, so "pdf" is accepted, and an unknown code raises
       // IllegalArgumentException.
       gerRel.setFormatoDeSaida(par.getFormatoSaida());
       gerRel.setNomeSaida(par.getNomeArquivoGerado());
       gerRel.setNomeRelatorio(par.getNomeRelatorio());
       gerRel.setVisualizador(new Visualizador());
       gerRel.gerarRelatorio();
   }


   public static String getInfoParametros(GerenteRelatorio gerRel) throws Exception
   {
       return gerRel.getInfoParametros();
   }

   public static void main(String[] args) throws Exception
   {
       //copia os argumentos para exibir na tela em caso de erro.
        Principal.linhaParametro="";
       try
       {

            for(int i=0;i<args.length;i++)
                Principal.linhaParametro=Principal.linhaParametro.concat(" "+args[i]);

            executarPrograma(args);
            System.out.println("Versão console:"+Principal.versao);
       }
       catch(Exception e)
       {
         StringWriter sw = new StringWriter();
         e.printStackTrace(new PrintWriter(sw));
         String exceptionAsString = sw.toString();
         System.out.println("Argumentos :"+Principal.linhaParametro+"\nVersao "+Principal.versao+"\n"+exceptionAsString);
         System.exit(2);
       }
       System.exit(0);
   }
}
