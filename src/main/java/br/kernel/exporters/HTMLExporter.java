/*
 * Builds the HTML exporter that BaseExporter.exportReport requests first; the filled report is
 * attached to it only afterwards, and then the export writes the page.
 */
package br.kernel.exporters;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.HtmlExporter;
import net.sf.jasperreports.export.Exporter;
import net.sf.jasperreports.export.ExporterInput;
import net.sf.jasperreports.export.SimpleHtmlExporterOutput;

/** Gera o relatório no arquivo <nome>.html */
public class HTMLExporter extends BaseExporter {

    public HTMLExporter(JasperPrint jasperPrint,String nomeArquivo)
    {
        super(jasperPrint,nomeArquivo);
    }

    @Override
    protected Exporter<ExporterInput,?,?,?> criarExporter()
    {
        HtmlExporter exporter=new HtmlExporter();
        // The HTML output is created from the file name alone; a base name of target/x gives
        // target/x.html.
        exporter.setExporterOutput(new SimpleHtmlExporterOutput(getArquivo("html")));
        return exporter;
    }
}
