/*
 * Tests LeitorParametros through an inline subclass whose cadaParametro records every key and
 * value as key|value in a list, in the order of the calls.
 */
package br.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class LeitorParametrosTest {

    private static LeitorParametros ler(List<String> pares,String... args) throws Exception
    {
        // The list is read without any other call on the reader beyond the getters, so
        // cadaParametro must run by then, during construction or a getter.
        return new LeitorParametros(args){
            @Override
            public void cadaParametro(String p_key,String p_valor) {
                pares.add(p_key+"|"+p_valor);
            }
        };
    }

    @Test
    public void cortaExtensoesELeParesEmOrdem() throws Exception
    {
        List<String> pares=new ArrayList<String>();
        LeitorParametros par=ler(pares,"./exemplo/vendas.jrxml","../out.d/saida.v2.pdf","PDF","b=2","a=x=y","c=");
        assertEquals("./exemplo/vendas",par.getNomeRelatorio());
        // Only the last path segment loses its extension, from its first dot: out.d keeps its dot,
        // and saida.v2.pdf becomes saida.
        assertEquals("../out.d/saida",par.getNomeArquivoGerado());
        assertEquals("PDF",par.getFormatoSaida());
        // A pair splits at its first = sign, so a=x=y gives the value x=y and c= gives an empty
        // value; the pairs keep argument order, not key order.
        assertEquals(Arrays.asList("b|2","a|x=y","c|"),pares);
    }

    @Test
    public void argumentoFaltandoLancaExcecao()
    {
        // Any run with fewer than the three required arguments (report, output, format) must
        // throw; the type of the exception is not checked.
        String[][] incompletos={{},{"vendas.jrxml"},{"vendas.jrxml","saida"}};
        for(String[] args:incompletos)
        {
            try
            {
                ler(new ArrayList<String>(),args);
                fail(Arrays.toString(args));
            }
            catch(Exception e)
            {
            }
        }
    }
}
