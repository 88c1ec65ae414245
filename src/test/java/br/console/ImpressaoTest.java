package br.console;

import static org.junit.Assert.fail;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** IMPR on the CUPS printer PDF, whose cups-pdf backend writes each job under ~/PDF. */
public class ImpressaoTest {

    private static Set<File> impressos(File pasta)
    {
        File[] arquivos=pasta.listFiles();
        return new HashSet<File>(arquivos==null ? Arrays.asList() : Arrays.asList(arquivos));
    }

    @Test
    public void imprimeNaImpressoraInformada() throws Exception
    {
        File pasta=new File(System.getProperty("user.home"),"PDF");
        Set<File> antes=impressos(pasta);
        Principal.executarPrograma(new String[]{"exemplo/vendas.jrxml","PDF","IMPR","cidade=Recife","minimo=100.0"});

        /* cups-pdf writes the file a moment later; a file still being written is not read yet */
        for(int i=0;i<60;i++)
        {
            for(File arquivo:impressos(pasta))
                if(!antes.contains(arquivo) && arquivo.getName().endsWith(".pdf"))
                {
                    Thread.sleep(1000);
                    ExportacaoTest.conferirLinhas(ExportacaoTest.textoPdf(arquivo));
                    return;
                }
            Thread.sleep(500);
        }
        fail("cups-pdf wrote no file in "+pasta);
    }
}
