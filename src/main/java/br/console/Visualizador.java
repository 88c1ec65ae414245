package br.console;

import java.awt.Container;
import java.awt.Frame;

import javax.swing.JDialog;

import br.kernel.IViewer;

/** Janela do console para o formato VIS: um diálogo modal que mostra o relatório até ser fechado. */
public class Visualizador implements IViewer {
    private JDialog janela;

    /* A janela só é criada quando o relatório vai ser exibido, e as execuções sem tela continuam funcionando */
    @Override
    public Container getContainer()
    {
        if(janela==null)
        {
            janela=new JDialog((Frame)null,"Relatório",true);
            janela.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
            /* Espaço para uma página A4 e a barra de ferramentas do visualizador */
            janela.setSize(860,960);
            janela.setLocationRelativeTo(null);
        }
        return janela.getContentPane();
    }

    /* Mostra a janela e só retorna quando o usuário a fecha */
    @Override
    public void exibirRelatorio()
    {
        janela.setVisible(true);
    }
}
