/*
 * Builds the Word exporter that BaseExporter.exportReport requests first; the filled report is
 * attached to it afterwards, and then the export runs and writes the file.
 */
package br.kernel.exporters;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.ooxml.JRDocxExporter;
import net.sf.jasperreports.export.Exporter;
import net.sf.jasperreports.export.ExporterInput;
import net.sf.jasperreports.export.SimpleOutputStreamExporterOutput;

/** Gera o relatório no arquivo <nome>.docx */
public class DOCXExporter extends BaseExporter {

    public DOCXExporter(JasperPrint jasperPrint,String nomeArquivo)
    {
        super(jasperPrint,nomeArquivo);
    }

    @Override
    protected Exporter<ExporterInput,?,?,?> criarExporter()
    {
        JRDocxExporter exporter=new JRDocxExporter();
        // A DOCX file is a zip package, so the output is a byte stream rather than a writer; a
        // base name of saida gives saida.docx.
        exporter.setExporterOutput(new SimpleOutputStreamExporterOutput(getArquivo("docx")));
        return exporter;
    }
}
