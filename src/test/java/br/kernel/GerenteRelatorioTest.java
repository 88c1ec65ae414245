/*
 * Tests GerenteRelatorio on the example report: listing its parameters, finding the ones not yet
 * given, converting text values to typed ones, and parsing the name of the output format.
 */
package br.kernel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Date;
import java.util.List;

import org.junit.Test;

import net.sf.jasperreports.engine.JRParameter;

public class GerenteRelatorioTest {

    private static GerenteRelatorio exemplo()
    {
        GerenteRelatorio gerRel=new GerenteRelatorio();
        // The name has no extension, the form that LeitorParametros gives after stripping it.
        gerRel.setNomeRelatorio("exemplo/vendas");
        return gerRel;
    }

    @Test
    public void infoParametrosListaCadaParametroInformado() throws Exception
    {
        GerenteRelatorio gerRel=exemplo();
        gerRel.addParametro("cidade","Recife");
        gerRel.addParametro("minimo","100.0");
        // Each report parameter gives one line, name = value, with a trailing space; an unset
        // parameter shows null, as minimo does in the second case.
        assertEquals("cidade = Recife \nminimo = 100.0 \n",gerRel.getInfoParametros());
        gerRel=exemplo();
        gerRel.addParametro("cidade","Recife");
        assertEquals("cidade = Recife \nminimo = null \n",gerRel.getInfoParametros());
    }

    @Test
    public void parametrosNaoInformadosDeixamDeForaOsInformados() throws Exception
    {
        GerenteRelatorio gerRel=exemplo();
        gerRel.addParametro("cidade","Recife");
        List<JRParameter> faltam=gerRel.getParametrosNaoInformado();
        // A size of 1 shows that the built-in report parameters are not listed, only the unset
        // minimo.
        assertEquals(1,faltam.size());
        assertEquals("minimo",faltam.get(0).getName());
    }

    @Test
    public void addParametroTipaOValor()
    {
        // No report name is set here, so addParametro must work without a report being loaded.
        GerenteRelatorio gerRel=new GerenteRelatorio();
        gerRel.addParametro("inteiro","10");
        gerRel.addParametro("real","2.5");
        gerRel.addParametro("data","2024-03-15");
        gerRel.addParametro("texto","2024/03/15");
        // 2024/03/15 is not in yyyy-MM-dd form, so it is expected to stay text; the second call on
        // texto replaces it, so the later value wins.
        gerRel.addParametro("texto","Recife");
        assertEquals(Integer.valueOf(10),gerRel.getParametros().get("inteiro"));
        assertEquals(Double.valueOf(2.5),gerRel.getParametros().get("real"));
        assertEquals(Date.valueOf("2024-03-15"),gerRel.getParametros().get("data"));
        assertEquals("Recife",gerRel.getParametros().get("texto"));
    }

    @Test
    public void formatoDeSaidaAceitaQualquerCaixaENomeiaORejeitado()
    {
        GerenteRelatorio gerRel=new GerenteRelatorio();
        // The lowercase docx maps to DOCX, so the format name is matched regardless of case.
        gerRel.setFormatoDeSaida("docx");
        assertEquals(FormatoSaida.DOCX,gerRel.getFormatoDeSaida());
        try
        {
            gerRel.setFormatoDeSaida("ODT");
            fail();
        }
        catch(IllegalArgumentException e)
        {
            // The message must start with the rejected name followed by a space; ErrosTest expects
            // the same form in Principal's output.
            assertTrue(e.getMessage(),e.getMessage().startsWith("ODT "));
        }
    }
}
