/*
 * Holds DNS header flag defaults for requests: a standard query (opcode 0) with recursion desired
 * set.
 */
package us.zoom.net.dns;

public class DnsMessage {
    private static final   int OpCodeQuery  = 0;
    private static final   int OpCodeIQuery = 1;
    private static final   int OpCodeStatus = 2;
    private static final   int OpCodeUpdate = 5;
    protected int opCode = DnsMessage.OpCodeQuery;
    protected int rd     = 1;
    protected int ra     = 0;
}
