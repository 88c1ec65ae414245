/*
 * Builds the PDF exporter that BaseExporter.exportReport requests first; the filled report is
 * attached to it afterwards, and then the export writes the document.
 */
package br.kernel.exporters;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRPdfExporter;
import net.sf.jasperreports.export.Exporter;
import net.sf.jasperreports.export.ExporterInput;
import net.sf.jasperreports.export.SimpleOutputStreamExporterOutput;

/** Gera o relatório no arquivo <nome>.pdf */
public class PDFExporter extends BaseExporter {

    public PDFExporter(JasperPrint jasperPrint,String nomeArquivo)
    {
        super(jasperPrint,nomeArquivo);
    }

    @Override
    protected Exporter<ExporterInput,?,?,?> criarExporter()
    {
        JRPdfExporter exporter=new JRPdfExporter();
        // PDF is binary, so the output is a byte stream on the name plus the extension; a base
        // name of saida gives saida.pdf.
        exporter.setExporterOutput(new SimpleOutputStreamExporterOutput(getArquivo("pdf")));
        return exporter;
    }
}
