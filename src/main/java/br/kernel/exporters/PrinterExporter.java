/*
 * Sends the filled report to a print service instead of writing a file, and uses the inherited
 * nomeArquivo as the printer's name. BaseExporter.exportReport attaches the report only after this
 * method returns, so only the service choice and the dialogs are set here.
 */
package br.kernel.exporters;

import javax.print.attribute.HashPrintServiceAttributeSet;
import javax.print.attribute.standard.PrinterName;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRPrintServiceExporter;
import net.sf.jasperreports.export.Exporter;
import net.sf.jasperreports.export.ExporterInput;
import net.sf.jasperreports.export.SimplePrintServiceExporterConfiguration;

/** Imprime todas as páginas do relatório, sem diálogos, na impressora cujo nome é nomeArquivo. */
public class PrinterExporter extends BaseExporter {

    public PrinterExporter(JasperPrint jasperPrint,String nomeArquivo)
    {
        super(jasperPrint,nomeArquivo);
    }

    @Override
    protected Exporter<ExporterInput,?,?,?> criarExporter()
    {
        JRPrintServiceExporter exporter=new JRPrintServiceExporter();
        HashPrintServiceAttributeSet impressora=new HashPrintServiceAttributeSet();
        // A null locale leaves only the name string to choose the service; ImpressaoTest passes
        // PDF, so the printer named PDF gets the job.
        impressora.add(new PrinterName(nomeArquivo,null));
        SimplePrintServiceExporterConfiguration configuracao=new SimplePrintServiceExporterConfiguration();
        configuracao.setPrintServiceAttributeSet(impressora);
        // Both dialogs are turned off so that a console run never opens a window and waits there
        // for input.
        configuracao.setDisplayPageDialog(false);
        configuracao.setDisplayPrintDialog(false);
        exporter.setConfiguration(configuracao);
        return exporter;
    }
}
