package app.api;

/**
 * Settings an Api instance is initialized with.
 */
public class Config {
    /**
     * Public, so callers can set it directly without going through setDbName.
     */
    public String dbName;

    public String getDbName() {
        return dbName;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }
}
