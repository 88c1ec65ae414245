-- Tabela lida pelo relatório de exemplo vendas.jrxml
DROP TABLE IF EXISTS vendas;
CREATE TABLE vendas (
    id       SERIAL PRIMARY KEY,
    vendedor VARCHAR(40)   NOT NULL,
    cidade   VARCHAR(40)   NOT NULL,
    valor    NUMERIC(10,2) NOT NULL
);
INSERT INTO vendas (vendedor, cidade, valor) VALUES
    ('Ana', 'Recife', 150.00),
    ('Bruno', 'Recife', 80.00),
    ('Carla', 'Recife', 320.50),
    ('Daniel', 'Olinda', 200.00),
    ('Eduarda', 'Natal', 120.00);
