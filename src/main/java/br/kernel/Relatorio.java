/*
 * Fills a compiled JasperReports file with a parameter map and a database connection, then either
 * shows the result in a viewer or exports it through one exporter chosen by the output format.
 * gerarRelatorio drives the sequence: executarRelatorio fills first and sets jasperPrint, then the
 * page count is checked, then the result is displayed or exported. The page helpers read
 * jasperPrint, so they need the fill to have run.
 */
package br.kernel;

import br.kernel.exporters.BaseExporter;
import br.kernel.exporters.CSVExporter;
import br.kernel.exporters.DOCXExporter;
import br.kernel.exporters.HTMLExporter;
import br.kernel.exporters.PDFExporter;
import br.kernel.exporters.PrinterExporter;
import br.kernel.exporters.TXTExporter;
import br.kernel.exporters.XLSExporter;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Locale;

import net.sf.jasperreports.engine.JRParameter;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JRViewer;

public class Relatorio 
{
    private HashMap<String, Object> parametros=null;
    private Connection con=null;
    private String nomeRelatorio;
    private String nomeArquivoGerado;
    private JasperPrint jasperPrint;
    private IViewer visualizador;


    public void setVisualizador(IViewer visualizador) {
        this.visualizador = visualizador;
    }

    /**
     * The map is kept by reference, so the locale added during filling also appears in the
     * caller's map.
     */
    public Relatorio(String rptName,String destinoNome,HashMap<String, Object> parametros, Connection con)
    {
      this.parametros=parametros;
      this.con=con;
      nomeRelatorio=rptName;
      nomeArquivoGerado=destinoNome;
    }

    public JasperPrint generateReport() throws Exception
    {
      if(con==null)
          con =Conexao.getConexao();

      // Only the compiled file is read, so for "vendas" the file vendas.jasper must exist.
      String nomeArqCompilado = nomeRelatorio+".jasper";
      if(parametros ==  null){
          parametros = new HashMap<String, Object>();
      }
      Locale locale = new Locale("pt", "BR");
      // Forces Brazilian Portuguese formatting for this fill and replaces any REPORT_LOCALE
      // already in the map.
      parametros.put(JRParameter.REPORT_LOCALE, locale);
      return JasperFillManager.fillReport(nomeArqCompilado, parametros, con);
    }
    public void executarRelatorio() throws Exception
    {
        jasperPrint=generateReport();
    }

    private BaseExporter exporter;
    
    public boolean gerarRelatorio(FormatoSaida formato_saida) throws Exception
    {
        // The elapsed time printed at the end is measured from here, so it covers filling as well
        // as display or export.
        long start = System.currentTimeMillis();
        System.out.println("Executando Relatório");
        executarRelatorio();
        System.out.println("Número de páginas: "+quantidadePaginas());
        System.out.println("Formato Saída: "+formato_saida.toString());
        if(temPaginas())
        {
            // VIS skips the exporter switch and needs a viewer set through setVisualizador;
            // otherwise exibirRelatorio throws.
            if(formato_saida==FormatoSaida.VIS)
            {
                exibirRelatorio();
            }
            else
            {
                switch(formato_saida)
                {
                    case XLS:
                        exporter=new XLSExporter(jasperPrint,nomeArquivoGerado); break;
                    case PDF:
                        exporter=new PDFExporter(jasperPrint,nomeArquivoGerado);break;
                    case TXT:
                        exporter=new TXTExporter(jasperPrint,nomeArquivoGerado);break;
                    case CSV:
                        exporter=new CSVExporter(jasperPrint,nomeArquivoGerado);break;
                    case HTML:
                        exporter=new HTMLExporter(jasperPrint,nomeArquivoGerado);break;
                    case DOCX:
                        exporter=new DOCXExporter(jasperPrint,nomeArquivoGerado);break;
                    case IMPR:
                        exporter=new PrinterExporter(jasperPrint, nomeArquivoGerado);break;
                    // A format without an exporter case returns false and writes nothing.
                    default:
                        return false;

                }
                exporter.exportReport();

            }
            System.out.println("Arquivo Gerado: " + nomeArquivoGerado);    
            System.out.println("Printing time : " + (System.currentTimeMillis() - start));
            return true;
        }

        // This is reached only when filling produced zero pages, in which case nothing is shown or
        // exported.
        throw new Exception("O Relatorio nao possui Paginas.");
    }

    private void exibirRelatorio() throws Exception
    {
        if(this.visualizador==null)
            throw new Exception("O visualizador não foi informado");
        
        // The viewer component is added to the container before exibirRelatorio is called on the
        // viewer.
        visualizador.getContainer().add(new JRViewer(jasperPrint));
        visualizador.exibirRelatorio();       
    }

    public JasperPrint getJasperPrint() {
        return jasperPrint;
    }

    public boolean temPaginas()
    {
        if(quantidadePaginas()>0)
            return true;
        else
            return false;
    }

    public int quantidadePaginas()
    {
        // jasperPrint is null until executarRelatorio has run, so calling this earlier fails.
        return getJasperPrint().getPages().size();
    }
}
