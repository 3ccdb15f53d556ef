package cn.galsara.topesa;

/**
 * 一个凭证库的配置：名称和本地数据库目录。
 */
class KeyStoreConfig {
    private final String name;
    private final String dbPath;

    KeyStoreConfig(String name, String dbPath) {
        this.name = name;
        this.dbPath = dbPath;
    }

    public String getName() {
        return name;
    }

    public String getDbPath() {
        return dbPath;
    }
}
