package didihttpdns.model;

import java.util.List;

/**
 * Stand-in for the HTTP-DNS SDK's settings model (the HTTP-DNS service is outside): which business
 * and account ask, and the hosts to resolve through it.
 */
public class HttpDnsModel {

    public String bizName;

    public String accountId;

    public List<String> hosts;
}
