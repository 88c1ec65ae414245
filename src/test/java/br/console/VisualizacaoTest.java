/*
 * Runs a VIS export on a separate thread, because the modal window blocks that call. The test
 * polls the AWT window list until a dialog is showing, checks that its tree holds a JRViewer, then
 * closes it and expects the run to return without error.
 */
package br.console;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.Test;

import net.sf.jasperreports.view.JRViewer;

/** VIS opens the console's own window with the report's viewer, and returns once it is closed. */
public class VisualizacaoTest {

    private static boolean temViewer(Container container)
    {
        // The search is recursive because the viewer can be nested inside panels of the content
        // pane.
        for(Component componente:container.getComponents())
            if(componente instanceof JRViewer || (componente instanceof Container && temViewer((Container)componente)))
                return true;
        return false;
    }

    private static JDialog janelaAberta()
    {
        for(Window janela:Window.getWindows())
            if(janela instanceof JDialog && janela.isShowing())
                return (JDialog)janela;
        return null;
    }

    @Test
    public void exibeAteAJanelaSerFechada() throws Exception
    {
        // A one-element array lets the lambda store the exception, since a local variable captured
        // by a lambda must be effectively final.
        final Exception[] erro=new Exception[1];
        Thread execucao=new Thread(() -> {
            try
            {
                Principal.executarPrograma(new String[]{"exemplo/vendas.jrxml","x","VIS","cidade=Recife"});
            }
            catch(Exception e)
            {
                erro[0]=e;
            }
        });
        execucao.start();

        JDialog janela=null;
        // Polls up to 100 times, every 200 ms, for about 20 seconds in all, and stops early if the
        // run thread ends, for example when it fails before showing a window.
        for(int i=0;i<100 && janela==null && execucao.isAlive();i++)
        {
            Thread.sleep(200);
            janela=janelaAberta();
        }
        assertTrue("no window was shown",janela!=null);
        assertTrue(temViewer(janela.getContentPane()));

        // dispose runs on the event thread; closing the modal dialog lets exibirRelatorio return,
        // so the run thread can finish.
        SwingUtilities.invokeAndWait(janela::dispose);
        // Waits up to 10 seconds for the run to return after the window closes.
        execucao.join(10000);
        assertTrue(!execucao.isAlive());
        assertNull(erro[0]);
    }
}
