/*
 * Parses a command-line argument array: the first three positions give the report name and the
 * output name, both with the file extension cut off, and then the output format. Each later
 * argument of the form key=value goes to the subclass through cadaParametro. All parsing runs
 * inside the constructor, which throws when a fixed argument is missing.
 */
package br.console;

import java.io.File;

public abstract class LeitorParametros {
    private String[] args;
    /**
     * Index of the first key=value argument, just after the three fixed positions.
     */
    private int inicio_parametros=3;
    private String nomeRelatorio="";
    private String nomeArquivoGerado="";
    private String formatoSaida="";

    public String getNomeRelatorio() {
        return nomeRelatorio;
    }

    public String getNomeArquivoGerado() {
        return nomeArquivoGerado;
    }

    public String getFormatoSaida() {
        return formatoSaida;
    }

    LeitorParametros(String[] p_args) throws Exception
    {
        args=p_args;
        carregaParametros();
    }

    public abstract void cadaParametro(String p_key,String p_valor);
    
    private void carregaParametros() throws Exception
    {
        /* carregando quais são os parametros de inicialização */
        carregaNomeRelatorio();
        carregaArquivoGerado();
        // The order matters for errors: with too few arguments, the exception thrown belongs to
        // the first missing fixed argument, checked as report name, then destination, then format.
        carregaFormato();

        /* Os parametros restantes vêm no formato chave=valor */
        for(int i=inicio_parametros;i<args.length;i++)
        {
            /* recuperando o parametros */
           String p_key=getNome(args[i]);
           // The split is at the first '=': "ano=2023" gives key "ano" and value "2023", "a=b=c"
           // gives key "a" and value "b=c", and an argument without '=' gives an empty key and is
           // skipped.
           String p_valor=getValor(args[i]);
           
           /* para cada parametro devemos fazer alguma coisa */
           if(!p_key.isEmpty())
               cadaParametro(p_key,p_valor); 
        }
    }

    private String getValor(String parametro)
    {
         int pos=parametro.indexOf("=");
         String retorno="";
         if(pos>0)
             retorno=parametro.substring(pos+1, parametro.length());
         return retorno;
    }
    private String getNome(String parametro)
    {
         int pos=parametro.indexOf("=");
         String retorno="";
         if(pos>=0)
             retorno=parametro.substring(0,pos);
         return retorno;
    }

    private void carregaNomeRelatorio()throws Exception
    {
        nomeRelatorio="";

        if(args.length>=1)
            nomeRelatorio=args[0];
        else
             throw new Exception("O arquivo '" + nomeRelatorio + "' não existe.");

        // Keeps only the text before the first dot of the file name, folders kept: "vendas.jrxml"
        // becomes "vendas", and "../rel.v2/vendas.jrxml" becomes "../rel.v2/vendas".
        int pos=nomeRelatorio.indexOf(".",nomeRelatorio.lastIndexOf(File.separator)+1);
        if(pos>0)
            nomeRelatorio=nomeRelatorio.substring(0, pos);
       
    }
    private void carregaArquivoGerado()throws Exception
    {
        nomeArquivoGerado="";
        if(args.length>=2)
            nomeArquivoGerado=args[1];
        else
            throw new Exception("Informe o Nome do arquivo de destino.");
        
        // The destination name is stripped the same way as the report name, so "saida.pdf" becomes
        // "saida".
        int pos=nomeArquivoGerado.indexOf(".",nomeArquivoGerado.lastIndexOf(File.separator)+1);
        if(pos>0)
            nomeArquivoGerado=nomeArquivoGerado.substring(0, pos);

    }

    private void carregaFormato() throws Exception
    {
        if(args.length>=3)
            formatoSaida=args[2];

        // This covers both a missing third argument and an empty one; the code is not checked here
        // against the listed options.
        if(formatoSaida.isEmpty())
            throw new Exception(  "\n" +
                                "Informe o formato de saída do relatório.\n" +
                                "'VIS'  - Somente visualização.\n "+
                                "'XLS'  - Formato xls (excel).\n "+
                                "'PDF'  - Formato pdf.\n "+
                                "'TXT'  - Formato Texto.\n "+
                                "'CSV'  - Formato CSV (separado por vírgula).\n "+
                                "'HTML' - Formato HTML (Página Web).\n "+
                                "'DOCX' - Formato Docx (Documento de Word).\n "+
                                "'IMPR' - Impressora.\n ");

    }
}
