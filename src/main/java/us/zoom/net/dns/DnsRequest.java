/*
 * Encodes one DNS question into a UDP query packet. DnsUdpResolver builds it with a random id and
 * sends the bytes from getUDP.
 */
package us.zoom.net.dns;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.IDN;

public class DnsRequest extends DnsMessage {
    private short   id;
    private int             type;
    @NonNull
    private String  domain;

    public DnsRequest(short id, @NonNull String domain, int type) {
        this.id     = id;
        this.type   = type;
        this.domain = domain;
    }

    public short getId() {
        return this.id;
    }

    @NonNull
    public byte[] getUDP() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream(512);
        DataOutputStream dos = new DataOutputStream(baos);
        try{
            // 头部信息
            dos.writeShort(id);
            // The opcode goes into bits 3 to 6 of the first flag byte and rd into bit 0, so the
            // defaults give 0x01. The next byte holds no flags, then the question count is 1 and
            // the three other counts are 0.
            dos.writeByte((this.opCode << 3) + this.rd);
            dos.writeByte(0);
            dos.writeByte(0);
            dos.writeByte(1);
            dos.writeByte(0);
            dos.writeByte(0);
            dos.writeByte(0);
            dos.writeByte(0);
            dos.writeByte(0);
            dos.writeByte(0);

            // 域名
            String[] strs = domain.split("[.\u3002\uFF0E\uFF61]");
            byte[]  buffer;
            // Each label is converted to ASCII with IDN and written after its length byte, so
            // "a.bc" becomes 1 'a' 2 'b' 'c'. The terminating 0 byte follows.
            for(int i = 0; strs != null && i < strs.length; i++) {
                buffer = IDN.toASCII(strs[i]).getBytes();
                dos.write(buffer.length);
                dos.write(buffer, 0, buffer.length);
            }
            dos.writeByte(0);

            // 类型
            dos.writeShort(type);
            // The class field value 1 selects the Internet class.
            dos.writeByte(0);
            dos.writeByte(1);
        } catch (IOException exc) {
        }

        return baos.toByteArray();
    }

    @NonNull
    public String getDomain() {
        return domain;
    }
}
