package br.kernel;

import java.io.FileInputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

/** Conexão com o banco de dados, lida do arquivo conexao.properties do diretório atual. */
public class Conexao {

    /* Abre a conexão com as chaves url, usuario e senha do arquivo de configuração */
    public static Connection getConexao() throws Exception
    {
        Properties config=new Properties();
        try(FileInputStream arquivo=new FileInputStream("conexao.properties"))
        {
            config.load(arquivo);
        }
        return DriverManager.getConnection(config.getProperty("url"),config.getProperty("usuario"),config.getProperty("senha"));
    }
}
