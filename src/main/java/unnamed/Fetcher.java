package unnamed;

public abstract class Fetcher {

    public abstract PageEvent resolve(String d) throws Exception;

}
