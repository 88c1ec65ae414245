/*
 * Builds the binary Excel exporter that BaseExporter.exportReport requests first; the filled
 * report is attached to it only afterwards, and then the export writes the sheet.
 */
package br.kernel.exporters;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRXlsExporter;
import net.sf.jasperreports.export.Exporter;
import net.sf.jasperreports.export.ExporterInput;
import net.sf.jasperreports.export.SimpleOutputStreamExporterOutput;

/** Gera o relatório no arquivo <nome>.xls */
public class XLSExporter extends BaseExporter {

    public XLSExporter(JasperPrint jasperPrint,String nomeArquivo)
    {
        super(jasperPrint,nomeArquivo);
    }

    @Override
    protected Exporter<ExporterInput,?,?,?> criarExporter()
    {
        JRXlsExporter exporter=new JRXlsExporter();
        // The .xls format is binary, so the output is a byte stream; a base name of saida gives
        // saida.xls.
        exporter.setExporterOutput(new SimpleOutputStreamExporterOutput(getArquivo("xls")));
        return exporter;
    }
}
