package br.kernel;

import java.awt.Container;

/** Visualizador do relatório usado no formato VIS. */
public interface IViewer {
    /* Onde o relatório é adicionado antes de ser exibido */
    Container getContainer();

    /* Exibe o relatório adicionado ao container */
    void exibirRelatorio();
}
