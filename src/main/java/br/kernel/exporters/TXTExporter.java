/*
 * Writes the report as plain text: the text exporter lays every page element onto a grid of
 * characters, and BaseExporter.exportReport attaches the filled report after this method has set
 * the grid and the output.
 */
package br.kernel.exporters;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRTextExporter;
import net.sf.jasperreports.export.Exporter;
import net.sf.jasperreports.export.ExporterInput;
import net.sf.jasperreports.export.SimpleTextReportConfiguration;
import net.sf.jasperreports.export.SimpleWriterExporterOutput;

/** Gera o relatório no arquivo <nome>.txt */
public class TXTExporter extends BaseExporter {

    public TXTExporter(JasperPrint jasperPrint,String nomeArquivo)
    {
        super(jasperPrint,nomeArquivo);
    }

    @Override
    protected Exporter<ExporterInput,?,?,?> criarExporter()
    {
        JRTextExporter exporter=new JRTextExporter();
        /* O exportador de texto exige o tamanho, em pixels, de cada caractere */
        SimpleTextReportConfiguration configuracao=new SimpleTextReportConfiguration();
        // Each 6 by 12 pixel cell is one character, so a field 60 pixels wide starting at x 120
        // takes 10 columns, beginning at column 20.
        configuracao.setCharWidth(6f);
        configuracao.setCharHeight(12f);
        exporter.setConfiguration(configuracao);
        // A base name of saida gives the file saida.txt.
        exporter.setExporterOutput(new SimpleWriterExporterOutput(getArquivo("txt")));
        return exporter;
    }
}
