/*
 * Runs the console's full path once for each file format, always with the same arguments. Each
 * output is then read back with a reader that fits its format: the PDF text extractor, POI for
 * XLS, the document.xml entry inside the DOCX zip, and plain UTF-8 for the text formats. Every
 * result must pass the same check of which names appear.
 */
package br.console;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipFile;

import org.apache.poi.hssf.extractor.ExcelExtractor;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

/** Each file format, run as the console runs it, on the example report and its database. */
public class ExportacaoTest {

    /* Runs the example for Recife with a minimum of 100.0 and returns the file it wrote. */
    private File gerar(String formato) throws Exception
    {
        String extensao=formato.toLowerCase();
        // The extension is doubled in the name, so PDF gives target/vendas-pdf.pdf and each format
        // writes its own file; a file left by an earlier run is deleted first.
        File arquivo=new File("target/vendas-"+extensao+"."+extensao);
        arquivo.delete();
        // The arguments come in this order: the report, the output file, the format, and then
        // key=value parameters.
        Principal.executarPrograma(new String[]{"exemplo/vendas.jrxml",arquivo.getPath(),formato,"cidade=Recife","minimo=100.0"});
        return arquivo;
    }

    /* Ana and Carla sell in Recife from 100.0 up; Bruno sells less, Daniel elsewhere. */
    static void conferirLinhas(String texto)
    {
        assertTrue(texto,texto.contains("Ana") && texto.contains("Carla"));
        // The names that must be missing show that both filters, cidade and minimo, reached the
        // data, not merely that the report was produced.
        assertFalse(texto,texto.contains("Bruno") || texto.contains("Daniel"));
    }

    private static String ler(File arquivo) throws Exception
    {
        return new String(Files.readAllBytes(arquivo.toPath()),StandardCharsets.UTF_8);
    }

    static String textoPdf(File arquivo) throws Exception
    {
        // Only page 1 is read, so both of the expected names must appear on the first page.
        return new PdfTextExtractor(new PdfReader(arquivo.getPath())).getTextFromPage(1);
    }

    @Test
    public void pdf() throws Exception
    {
        conferirLinhas(textoPdf(gerar("PDF")));
    }

    @Test
    public void xls() throws Exception
    {
        // HSSFWorkbook reads the binary .xls format that JRXlsExporter writes.
        try(HSSFWorkbook planilha=new HSSFWorkbook(Files.newInputStream(gerar("XLS").toPath())))
        {
            conferirLinhas(new ExcelExtractor(planilha).getText());
        }
    }

    @Test
    public void txt() throws Exception
    {
        conferirLinhas(ler(gerar("TXT")));
    }

    @Test
    public void csv() throws Exception
    {
        conferirLinhas(ler(gerar("CSV")));
    }

    @Test
    public void html() throws Exception
    {
        conferirLinhas(ler(gerar("HTML")));
    }

    @Test
    public void docx() throws Exception
    {
        try(ZipFile documento=new ZipFile(gerar("DOCX")))
        {
            // word/document.xml holds the body text of a DOCX package; the names sit inside XML
            // markup there, which the substring checks allow.
            conferirLinhas(new String(documento.getInputStream(documento.getEntry("word/document.xml")).readAllBytes(),StandardCharsets.UTF_8));
        }
    }
}
