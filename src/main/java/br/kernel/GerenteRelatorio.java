package br.kernel;

import java.io.File;
import java.sql.Connection;
import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRParameter;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.xml.JRXmlLoader;

/** Classe utilizada para representar o <i>Gerenciador de Relatorios</i> **/
public class GerenteRelatorio {
    /*Versao usado para o arquivo executável  */
    private String versao="1.6";
    /*Conexão com o banco de dados*/
    private Connection connection=null;
    /*Nome do relatório que deve ser executada*/
    private String nomeRelatorio;
    /* Nome do arquivo quando for gerado em disco*/
    private String nomeSaida;
    /* Parâmetros do relatório*/
    private HashMap<String,Object> parametros=new HashMap<String,Object>();
    /* O Objeto tipo Relatório*/
    private Relatorio relatorio;
    /* formato de saídas possíveis.
     *  XLS,
     *  PDF,
     *  TXT,
     *  CSV,
     *  HTML,
     *  DOCX,
     *  VIS
     *  IMPR*/
    private FormatoSaida formatoDeSaida=FormatoSaida.PDF;
    private IViewer visualizador;
    private JasperDesign jd;


    public void setVisualizador(IViewer visualizador) {
        this.visualizador = visualizador;
    }

    /** Informa ao gerenciador qual conexão com o banco de dados será utilizado*/
    public void setConnection(Connection connection) {
        this.connection = connection;
    }

    /** Informa ao gerenciador qual é o formato que deve ser gerado ao ser finalizado
     * @param formatoDeSaida
     * XLS,
     * PDF,
     * TXT,
     * CSV,
     * HTML,
     * DOCX,
     * VIS,
     * IMPR
     */
    public void setFormatoDeSaida(String formatoDeSaida) {
        try
        {
            // Case-insensitive, so "pdf" and "Pdf" both map to PDF. The enum's exception is
            // replaced by one that names the rejected value.
            this.formatoDeSaida =  FormatoSaida.valueOf(formatoDeSaida.toUpperCase());
        }
        catch(IllegalArgumentException e)
        {
            throw new IllegalArgumentException(formatoDeSaida +" não é um formato de saída válido." );
        }
    }

    /**Devolve o formato que deve ser gerado
     * <p><b>Opções:</b>
     * <blockquote>
     * XLS, <br>
     * PDF,<br>
     * TXT,<br>
     * CSV,<br>
     * HTML,<br>
     * DOCX,<br>
     * VIS,<br>
     * IMPR</br>
     * </blockquote>
     * */
    public FormatoSaida getFormatoDeSaida() {
        return formatoDeSaida;
    }

    /*Informa qual é o nome do arquivo ou nome da impressora que deve ser gerado*/
    public void setNomeSaida(String nomeSaida) {
        this.nomeSaida = nomeSaida;
    }

    /* O nome do arquivo ou da impressora de saída. */
    public String getNomeSaida() {
        return nomeSaida;
    }

    /* Informa para o gerenciador qual é o relatório que o usuário deseja abrir*/
    public void setNomeRelatorio(String nomeRelatorio) {
        this.nomeRelatorio = nomeRelatorio;
    }

    /* Nome do relatório devolvido.*/
    public String getNomeRelatorio() {
        return nomeRelatorio;
    }

    /* Seta os parâmetros para o relatório.*/
    public void setParametros(HashMap<String,Object> parametros) {
        // Replaces the map, and later addParametro calls write into the new one.
        this.parametros=parametros;
    }

    /* Informa quais são os parâmetros que foram informados pelo usuário */
    public HashMap<String, Object> getParametros() {
        return parametros;
    }


    /**informa o parâmetro para o relatório.
     * O relatório deve saber o que fazer antes de identificar o parâmetro.
     * <li>A primeira tentativa é ver se o parâmetro é do tipo inteiro.</li>
     * <li>Se der erro vai tentar com o tipo double.</li>
     * <li>Se der erro vai tentar com o tipo data.</li>
     * <li>Se nenhum tipo for válido o parâmetro é adicionado como texto.<br></br>
     * @param p_key - A palavra chave ou Identificador para o parâmetro.
     * @param p_valor - O valor do parâmetro, telvez seja necessário tratar qual é o real tipo do parâmetro*/
    public void addParametro(String p_key,String p_valor)
    {
        // Order matters: "10" becomes Integer 10, "2.5" and "1e3" become Double, text shaped as
        // yyyy-mm-dd becomes java.sql.Date, and anything else stays a String. A repeated key keeps
        // the last value.
        try
        {
            addParametroInteiro(p_key,p_valor);
        }
        catch(Exception e)
        {
            try
            {
              addParametroDouble(p_key, p_valor);
            }
            catch(Exception e1)
            {
                try
                {
                   addParametroData(p_key, p_valor);
                }
                catch(Exception e2)
                {
                   addParametroTexto(p_key, p_valor);
                }
            }
        }
    }

    /** Devolve para o usuário um texto com todos os
     * parâmetros do relatório que deveriam ser informados pelo usuário e seus valores. Estes parâmetros devem
     * ser do tipo '<i>IsForPrompting</i>'.*/
    public String getInfoParametros() throws Exception
    {
        /*Parâmetros do relatório*/
        String info_parametros="";
        List<JRParameter> params_relatorio=getParametrosRelatorio();

        if(params_relatorio!=null)
        {
            HashMap valores_parametros=getParametrosInformados();
            if(valores_parametros!=null)
            {
                for(JRParameter par:params_relatorio)
                {
                    // Lists only parameters the report prompts for that are not engine-defined,
                    // one "name = value" line each.
                    if(!par.isSystemDefined() && par.isForPrompting())
                    {
                            String chave=par.getName();
                            String valor=String.valueOf(valores_parametros.get(par.getName()));
                            info_parametros=info_parametros+chave+ " = "+valor +" \n";
                    }
                }
            }
        }
          return info_parametros;
    }

    /**
     * Returns the prompting, non-system parameters of the report that have no value in parametros
     * yet.
     */
    public List<JRParameter> getParametrosNaoInformado() throws Exception
    {
        /*Parâmetros do relatório*/
        List<JRParameter> params_relatorio=getParametrosRelatorio();
        /*Parametros não informados*/
        List<JRParameter> params_nao_informados=new ArrayList<JRParameter>();
        
        if(params_relatorio!=null)
        {
            for(JRParameter par:params_relatorio)
            {
                    if(!par.isSystemDefined() && par.isForPrompting() && !parametros.containsKey(par.getName()))
                    {
                         params_nao_informados.add(par);
                    }
            }
        }
        return params_nao_informados;
    }

    /** Executa o relatório aberto e finaliza com base no formato de saída. */
    public void gerarRelatorio() throws Exception
    {
        // validarDados either throws or returns true, so this branch always runs when no exception
        // occurs.
        if(validarDados())
        {
            // Without an injected connection, one is taken from Conexao.
            if(connection==null)
                connection=Conexao.getConexao();

            // The parameter map is passed by reference, and Relatorio adds REPORT_LOCALE to it, so
            // that key is present here after generation.
            relatorio = new Relatorio(nomeRelatorio,nomeSaida,parametros,connection);
            if(visualizador!=null)
                relatorio.setVisualizador(visualizador);

            relatorio.gerarRelatorio(formatoDeSaida);
            System.out.println("Relatório gerado com sucesso");
            System.out.println("Versão kernel: "+versao);
        }
    }


    private boolean validarDados() throws Exception
    {
        if(nomeRelatorio==null)
            throw new Exception("Informe o nome do Relatorio");

        // The name is resolved against the working directory with ".jrxml" appended, so it must be
        // passed without extension. Only the source file is checked here, and filling later reads
        // the compiled ".jasper" of the same name.
        File f=new File(nomeRelatorio+".jrxml");
        if(!f.exists())
            throw new Exception("Arquivo "+nomeRelatorio+".jrxml nao existe.");

        if(nomeSaida==null)
            throw new Exception("Informe o nome de Destino Gerado ou a Impressora.");

        return true;
    }


    private void addParametroInteiro(String p_key,String p_valor) throws Exception
    {
        parametros.put(p_key, Integer.valueOf(p_valor));
    }


    private void addParametroDouble(String p_key,String p_valor) throws Exception
    {
        parametros.put(p_key, Double.valueOf(p_valor));
    }


    private void addParametroData(String p_key,String p_valor) throws Exception
    {
        // Values shorter than 8 characters throw here and fall through to text. The dash check
        // only pre-screens, and Date.valueOf still rejects other bad shapes.
        if(p_valor.substring(4, 5).equals("-") && p_valor.substring(7, 8).equals("-") )
        {
            parametros.put(p_key, Date.valueOf(p_valor));
        }
        else
        {
            throw new Exception("O valor não é do tipo Date");
        }
    }

    private void addParametroTexto(String p_key,String p_valor)
    {
        parametros.put(p_key, p_valor);
    }


    private List<JRParameter> getParametrosRelatorio() throws JRException
    {
        // The design is loaded once and cached, so changing nomeRelatorio afterwards does not
        // reload it.
        if(jd==null){
            System.out.println("Carregando arquivo : "+nomeRelatorio+".jrxml");
            jd=JRXmlLoader.load(nomeRelatorio+".jrxml");
        }
        return jd.getParametersList();
    }

    /* Informa quais são os parâmetros que foram informados pelo usuário */
    public HashMap<String, Object> getParametrosInformados() {
        return parametros;
    }


}
