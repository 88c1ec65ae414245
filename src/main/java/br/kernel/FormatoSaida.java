package br.kernel;

/** Formatos de saída possíveis do relatório. */
public enum FormatoSaida {
    XLS,
    PDF,
    TXT,
    CSV,
    HTML,
    DOCX,
    VIS,
    IMPR
}
