/*
 * Checks how failures end a run. Principal.main runs in a separate JVM so that its exit code and
 * printed text can be read. Principal.executarPrograma is called directly to check the exception
 * messages for a report file that does not exist and for a report that fills no pages.
 */
package br.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The errors that end a run, and how Principal.main reports them. */
public class ErrosTest {

    private static Process principal(String... args) throws Exception
    {
        // The child runs the same java binary with the same class path as the test JVM, so it sees
        // the same classes and JDBC driver.
        List<String> comando=new ArrayList<String>(Arrays.asList(new File(System.getProperty("java.home"),"bin/java").getPath(),"-cp",System.getProperty("java.class.path"),"br.console.Principal"));
        comando.addAll(Arrays.asList(args));
        // Merging stderr into stdout puts everything the child prints, the exception text
        // included, into one stream.
        return new ProcessBuilder(comando).redirectErrorStream(true).start();
    }

    @Test
    public void mainSaiComZeroSoNoSucessoEImprimeOErro() throws Exception
    {
        Process processo=principal("exemplo/vendas.jrxml","target/principal","PDF","cidade=Recife");
        // The output is read to the end before waitFor, so a full pipe buffer cannot stall the
        // child.
        processo.getInputStream().readAllBytes();
        assertEquals(0,processo.waitFor());
        processo=principal("exemplo/vendas.jrxml","saida","XYZ");
        String saida=new String(processo.getInputStream().readAllBytes(),StandardCharsets.UTF_8);
        // The unknown format XYZ must give exit code 2, and the output must list the arguments,
        // then a version line, then the exception that names XYZ.
        assertEquals(2,processo.waitFor());
        assertTrue(saida,saida.contains("Argumentos : exemplo/vendas.jrxml saida XYZ\nVersao 1.4\njava.lang.IllegalArgumentException: XYZ "));
    }

    private static void falhaCom(String mensagem,String... args)
    {
        try
        {
            Principal.executarPrograma(args);
            // fail throws an AssertionError, which is an Error and is not caught by catch
            // Exception, so a call that succeeds still fails the test.
            fail(mensagem);
        }
        catch(Exception e)
        {
            assertEquals(mensagem,e.getMessage());
        }
    }

    @Test
    public void relatorioInexistenteOuSemPaginas()
    {
        falhaCom("Arquivo exemplo/nada.jrxml nao existe.","exemplo/nada.jrxml","saida","PDF");
        // With cidade=Manaus the filled report is expected to have no pages at all.
        falhaCom("O Relatorio nao possui Paginas.","exemplo/vendas.jrxml","target/vazio","PDF","cidade=Manaus");
    }
}
