/*
 * Builds the CSV exporter that BaseExporter.exportReport requests first; the filled report is
 * attached only after this method returns, and then the export runs.
 */
package br.kernel.exporters;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRCsvExporter;
import net.sf.jasperreports.export.Exporter;
import net.sf.jasperreports.export.ExporterInput;
import net.sf.jasperreports.export.SimpleWriterExporterOutput;

/** Gera o relatório no arquivo <nome>.csv */
public class CSVExporter extends BaseExporter {

    public CSVExporter(JasperPrint jasperPrint,String nomeArquivo)
    {
        super(jasperPrint,nomeArquivo);
    }

    @Override
    protected Exporter<ExporterInput,?,?,?> criarExporter()
    {
        JRCsvExporter exporter=new JRCsvExporter();
        // CSV is text, so the output is a writer on the file name plus the extension; a base name
        // of saida gives the file saida.csv.
        exporter.setExporterOutput(new SimpleWriterExporterOutput(getArquivo("csv")));
        return exporter;
    }
}
