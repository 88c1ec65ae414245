package br.kernel.exporters;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.export.Exporter;
import net.sf.jasperreports.export.ExporterInput;
import net.sf.jasperreports.export.SimpleExporterInput;

/** Base dos exportadores: cada formato informa o exportador do JasperReports que gera a saída. */
public abstract class BaseExporter {
    protected JasperPrint jasperPrint;
    /* Nome do arquivo sem extensão, ou nome da impressora */
    protected String nomeArquivo;

    public BaseExporter(JasperPrint jasperPrint,String nomeArquivo)
    {
        this.jasperPrint=jasperPrint;
        this.nomeArquivo=nomeArquivo;
    }

    /* O exportador do JasperReports, já com a saída configurada */
    protected abstract Exporter<ExporterInput,?,?,?> criarExporter();

    /* Nome do arquivo gerado com a extensão do formato */
    protected String getArquivo(String extensao)
    {
        return nomeArquivo+"."+extensao;
    }

    public void exportReport() throws JRException
    {
        Exporter<ExporterInput,?,?,?> exporter=criarExporter();
        exporter.setExporterInput(new SimpleExporterInput(jasperPrint));
        exporter.exportReport();
    }
}
