/*
 * Decodes a raw DNS reply against the request that produced it. The constructor does all the work
 * once: it checks the id, skips the question section, then walks the answers in order, keeping
 * those whose type equals the request's QTYPE; getRecords returns that fixed list. Every read goes
 * through readUnsignedShort or checkAvailable, so a count or length running past the buffer ends
 * in an IOException rather than an index error.
 */
package us.zoom.net.dns;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Parses a DNS reply (RFC 1035) to a {@link DnsRequest}. The buffer may be longer than the reply,
 * so only what the header counts announce is read. The answers of the requested type become
 * records: A as dotted IPv4 text, AAAA as IPv6 text and CNAME as a domain name. Answers of any
 * other type, and the authority and additional sections, are skipped.
 */
public class DnsResponse extends DnsMessage {
    private static final String TAG = "DnsResponse";
    private static final int HEADER_LENGTH = 12;

    @NonNull
    private final byte[] data;
    @NonNull
    private final List<Record> records;

    /**
     * @throws IOException when the id differs from the request's id or the reply is cut short
     */
    public DnsResponse(@NonNull DnsRequest request, @NonNull byte[] data) throws IOException {
        this.data = data;
        short id = (short) readUnsignedShort(0);
        // A mismatch means the reply belongs to some other query, so it is rejected before
        // anything else is read.
        if (id != request.getId()) {
            throw new IOException("dns response id " + id + " does not match request id " + request.getId());
        }

        // QDCOUNT and ANCOUNT sit at header offsets 4 and 6; the authority and additional counts
        // after them are never read.
        int questionCount = readUnsignedShort(4);
        int answerCount = readUnsignedShort(6);

        int offset = HEADER_LENGTH;
        for (int i = 0; i < questionCount; i++) {
            // Name, then QTYPE and QCLASS.
            offset = readName(offset, new StringBuilder()) + 4;
        }

        // The request ends with its question's QTYPE and QCLASS, two bytes each.
        byte[] question = request.getUDP();
        // Read big-endian, e.g. 0x00 0x05 gives 5; this needs the request to end with exactly one
        // question.
        int type = ((question[question.length - 4] & 0xFF) << 8) | (question[question.length - 3] & 0xFF);
        List<Record> answers = new ArrayList<>();
        for (int i = 0; i < answerCount; i++) {
            StringBuilder owner = new StringBuilder();
            offset = readName(offset, owner);
            int recordType = readUnsignedShort(offset);
            // CLASS (2) and TTL (4) are not needed.
            int dataLength = readUnsignedShort(offset + 8);
            int dataOffset = offset + 10;
            checkAvailable(dataOffset, dataLength);
            // The offset moves past every answer, skipped ones included, because each record is
            // found only by reading the one before it.
            offset = dataOffset + dataLength;

            // e.g. for an A query a CNAME answer is stepped over, so only address answers are
            // kept.
            if (recordType != type) {
                continue;
            }
            String value = readValue(recordType, dataOffset, dataLength);
            if (value != null) {
                answers.add(new Record(owner.toString(), recordType, value));
            }
        }
        this.records = answers;
    }

    @NonNull
    public List<Record> getRecords() {
        return records;
    }

    @Nullable
    private String readValue(int recordType, int offset, int length) throws IOException {
        switch (recordType) {
            case Record.TYPE_A:
            case Record.TYPE_AAAA:
                // getByAddress accepts only 4 or 16 bytes; any other length throws
                // UnknownHostException, an IOException, so the whole parse fails.
                return InetAddress.getByAddress(Arrays.copyOfRange(data, offset, offset + length)).getHostAddress();
            case Record.TYPE_CNAME:
                StringBuilder name = new StringBuilder();
                readName(offset, name);
                return name.toString();
            default:
                return null;
        }
    }

    /**
     * Reads the (possibly compressed) name at {@code offset} into {@code name}, labels joined by
     * dots, and returns the offset just after the name as it is written at {@code offset}.
     */
    private int readName(int offset, @NonNull StringBuilder name) throws IOException {
        // next stays -1 until the first pointer; it then fixes the returned offset at two bytes
        // past that pointer, since the rest of the name lives elsewhere.
        int next = -1;
        int position = offset;
        // Each pointer must lead to an earlier position, so a chain of pointers always ends.
        int limit = offset;
        while (true) {
            checkAvailable(position, 1);
            // Top bits 11 mark a pointer and 00 a label length up to 63; 01 and 10 are rejected.
            int length = data[position] & 0xFF;
            if ((length & 0xC0) == 0xC0) {
                checkAvailable(position, 2);
                // The low 14 bits are the target offset, e.g. bytes 0xC0 0x0C point to 12, just
                // after the header.
                int target = ((length & 0x3F) << 8) | (data[position + 1] & 0xFF);
                if (next < 0) {
                    next = position + 2;
                }
                // limit starts at the name's own offset and drops to each target, so every hop
                // goes strictly backwards and a loop cannot recur.
                if (target >= limit) {
                    throw new IOException("bad name pointer " + target + " at " + position);
                }
                limit = target;
                position = target;
            } else if ((length & 0xC0) != 0) {
                throw new IOException("bad label length " + length + " at " + position);
            } else if (length == 0) {
                // e.g. label bytes 3 'f' 'o' 'o' 0 at offset 20 give "foo" and return 25 when no
                // pointer was followed.
                return next < 0 ? position + 1 : next;
            } else {
                checkAvailable(position + 1, length);
                if (name.length() > 0) {
                    name.append('.');
                }
                name.append(new String(data, position + 1, length, StandardCharsets.US_ASCII));
                position += 1 + length;
            }
        }
    }

    private int readUnsignedShort(int offset) throws IOException {
        checkAvailable(offset, 2);
        // Network byte order, e.g. 0x01 0x02 gives 258.
        return ((data[offset] & 0xFF) << 8) | (data[offset + 1] & 0xFF);
    }

    private void checkAvailable(int offset, int length) throws IOException {
        if (offset < 0 || length < 0 || offset + length > data.length) {
            throw new IOException("dns response truncated at " + offset);
        }
    }
}
