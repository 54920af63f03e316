/*
 * Holds one DNS answer as domain, type code and value text. It also names the numeric record type
 * codes that callers pass as the query type.
 */
package us.zoom.net.dns;

import androidx.annotation.NonNull;

public class Record {
    /**
     * Type codes travel as an int through AndroidDnsQuery and DnsResolver into DnsRequest, which
     * writes them with writeShort, so only the low 16 bits are sent. TYPE_MULTI (40000), for
     * example, goes out as bytes 0x9C 0x40.
     */
    public static final int TYPE_ANY = 255;
    public static final int TYPE_A = 1;
    public static final int TYPE_NS = 2;
    public static final int TYPE_MD = 3;
    public static final int TYPE_MF = 4;
    public static final int TYPE_CNAME = 5;
    public static final int TYPE_SOA = 6;
    public static final int TYPE_MB = 7;
    public static final int TYPE_NULL = 10;
    public static final int TYPE_WKS = 11;
    public static final int TYPE_PTR = 12;
    public static final int TYPE_HINFO = 13;
    public static final int TYPE_MINFO = 14;
    public static final int TYPE_MX = 15;
    public static final int TYPE_TXT = 16;
    public static final int TYPE_RP = 17;
    public static final int TYPE_AFSDB = 18;
    public static final int TYPE_SIG = 24;
    public static final int TYPE_KEY = 25;
    public static final int TYPE_LOC = 29;
    public static final int TYPE_AAAA = 28;
    public static final int TYPE_NAPTR = 35;
    public static final int TYPE_KX = 36;
    public static final int TYPE_CERT = 37;
    public static final int TYPE_DNAME = 39;
    public static final int TYPE_OPT = 41;
    public static final int TYPE_APL = 42;
    public static final int TYPE_DS = 43;
    public static final int TYPE_SSHFP = 44;
    public static final int TYPE_IPSECKEY = 45;
    public static final int TYPE_RRSIG = 46;
    public static final int TYPE_NSEC = 47;
    public static final int TYPE_DNSKEY = 48;
    /**
     * TYPE_TA and TYPE_DLV exceed the signed short range but still fit in 16 unsigned bits, so
     * writeShort sends them unchanged.
     */
    public static final int TYPE_TA = 32768;
    public static final int TYPE_DLV = 32769;
    public static final int TYPE_DHCID = 49;
    public static final int TYPE_NSEC3 = 50;
    public static final int TYPE_NSEC3PARAM = 51;
    public static final int TYPE_TLSA = 52;
    public static final int TYPE_CDS = 59;
    public static final int TYPE_CDNSKEY = 60;
    public static final int TYPE_AXFR = 252;
    public static final int TYPE_MAILB = 253;
    public static final int TYPE_MAILA = 254;
    public static final int TYPE_TKEY = 249;
    public static final int TYPE_TSIG = 250;
    public static final int TYPE_IXFR = 251;
    public static final int TYPE_URI = 256;
    public static final int TYPE_CAA = 257;
    public static final int TYPE_MULTI = 40000;
    public static final int TYPE_SMART = 40001;
    public static final int TYPE_MG = 8;
    public static final int TYPE_MR = 9;
    /**
     * The type is kept only for toString; no getter exposes it.
     */
    private int type;
    @NonNull
    private String value;
    @NonNull
    private String domain;

    /**
     * Arguments are stored as given; nothing checks that the value's format matches the type.
     */
    public Record(@NonNull String domain, int type, @NonNull String value) {
        this.type = type;
        // The value is what AndroidDnsQuery copies into its result array, one entry per record.
        this.value = value;
        this.domain = domain;
    }

    @NonNull
    public String getDomain() {
        return this.domain;
    }

    @NonNull
    public String getValue() {
        return this.value;
    }

    @Override
    @NonNull
    public String toString() {
        return "Record{type=" + this.type + ", value='" + this.value + '\'' + ", domain='" + this.domain + '\'' + '}';
    }
}
