package br.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** The errors that end a run, and how Principal.main reports them. */
public class ErrosTest {

    @Test
    public void mainImprimeOErroComArgumentosEVersao() throws Exception
    {
        Process processo=new ProcessBuilder(new File(System.getProperty("java.home"),"bin/java").getPath(),"-cp",System.getProperty("java.class.path"),
                "br.console.Principal","exemplo/vendas.jrxml","saida","XYZ").redirectErrorStream(true).start();
        String saida=new String(processo.getInputStream().readAllBytes(),StandardCharsets.UTF_8);
        assertEquals(0,processo.waitFor());
        assertTrue(saida,saida.contains("Argumentos : exemplo/vendas.jrxml saida XYZ\nVersao 1.4\njava.lang.IllegalArgumentException: XYZ "));
    }

    private static void falhaCom(String mensagem,String... args)
    {
        try
        {
            Principal.executarPrograma(args);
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
        falhaCom("O Relatorio nao possui Paginas.","exemplo/vendas.jrxml","target/vazio","PDF","cidade=Manaus");
    }
}
