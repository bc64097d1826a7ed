/*
 * Splits brace-delimited message text into block strings. Every character read through getChar is
 * also appended to a shared buffer. readUntilBlockEnds, or its array twin, cuts that buffer into
 * one entry per '}', so each entry holds the text from just after the previous '}' through the
 * current one, braces included. A reader must be supplied through a constructor, setReader or
 * setData before reading, and each of those starts an empty buffer.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.msg;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * MsgParser 类<br>
 * 该类为普通的大额报文分析器<br>
 *
 */
public class MsgParser {

    public static final String EOL =
        System.getProperty("line.separator", "\n");

    private static Log log =
        LogFactory.getLog(MsgParser.class);

    private Reader reader;
    /**
     * Holds the characters read since the last '}'. It is cleared after each block is taken out,
     * so it carries state between getChar and the block readers.
     */
    private StringBuffer buffer;


    /**
     * Wraps the stream with the platform default charset, since no charset is given.
     */
    public MsgParser(InputStream is){
	    	this(new InputStreamReader(is));
	    }


    public MsgParser(Reader r) {
        this.setReader(r);
    }

    public MsgParser() {
  }

    /**
     * Sets the reader to parse from and clears the buffer.
     * @param r new reader
     */
    public void setReader(Reader r) {
        buffer = new StringBuffer();
        this.reader = r;
   }


    /**
     * setter for data attribute.
     * @param data new data
     */
      public void setData(String data) {
        	setReader(new StringReader(data));
    }

   public void setData(InputStream Msg){
	   		buffer = new StringBuffer();
       this.reader = new InputStreamReader(Msg);
   }


   private boolean isBlockEnd(char c) {
        if (c == '}') {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Consumes and buffers characters up to and including the next '{', or up to EOF; the skipped
     * text stays in the buffer.
     */
    protected void findBlockStart() throws IOException {
        int c;
        do {
            c = getChar();
        } while (c != -1 && !isBlockStart((char) c));
    }


 private boolean isBlockStart(char c) {
        if (c == '{') {
            return true;
        }
        else {
            return false;
        }
    }
    
    /**
     * Returns -1 at end of input without touching the buffer; any other value is appended to the
     * buffer before it is returned.
     */
    private int getChar() throws IOException {
        int c = reader.read();
        if (c >= 0) {
            buffer.append((char) c);
        }
        return c;
    }

    /**
     * Reads until the enclosing block ends or EOF, counting nested '{' and '}'.
     * Every '}' closes a block; the text read up to it is added to the result.
     */
    public List readUntilBlockEnds() throws IOException {
        int c;
        int len = 0;
        List list = new ArrayList();
        // Starts at 1 for the enclosing block. Each top-level block raises it to 2 at '{' and
        // brings it back to 1 at '}', so input like {1:a}{P:b} is read to EOF and yields "{1:a}"
        // and "{P:b}". A '}' with no matching '{' drops it to 0 and stops reading.
        int starts = 1;
        boolean done = false;

        while (!done) {
            c = getChar();
            if (c == -1) {
                log.debug("Found EOF");
                done = true;
            } else { // c != -1
                if (isBlockStart((char) c)) {
                    starts++;
                }
                if (isBlockEnd((char) c)) {
                    // The '}' is already in the buffer, so the entry ends with it. For {x{y}z} the
                    // entries are "{x{y}" and "z}", because the inner '}' also cuts.
                    list.add(buffer.toString());
                    if (buffer.length() > 0) {
                        buffer.delete(0, buffer.length());
                    }
                    if (--starts == 0) {
                        done = true;
                    } else {
                        len++;
                    }
                } else {
                    len++;
                }
            }
        }

        // Also fires when a stray '}' ended the read with starts at 0, not only for an unclosed
        // '{' at EOF. Text after the last '}' stays in the buffer and is not returned.
        if (starts != 1) {
            log.warn(
                "unbalanced '{' and '}' inside block (starts="
                    + starts
                    + ")");
        }

        return list;
    }
    

     /* Same as readUntilBlockEnds(), but returns the blocks as an array.
      */
     public String[] readUntilBlockEnds2() throws IOException {
         int c;
         int len = 0;
         List list = new ArrayList();
         int starts = 1;
         boolean done = false;

         while (!done) {
             c = getChar();
             if (c == -1) {
                 log.debug("Found EOF");
                 done = true;
             } else { // c != -1
                 if (isBlockStart((char) c)) {
                     starts++;
                 }
                 if (isBlockEnd((char) c)) {
                     list.add(buffer.toString());
                     if (buffer.length() > 0) {
                         buffer.delete(0, buffer.length());
                     }
                     if (--starts == 0) {
                         done = true;
                     } else {
                         len++;
                     }
                 } else {
                     len++;
                 }
             }
         }

         if (starts != 1) {
             log.warn(
                 "unbalanced '{' and '}' inside block (starts="
                     + starts
                     + ")");
         }

         String[] blocks = new String[list.size()];
         return (String[])list.toArray(blocks);
     }



    public static void main(String[] args)
        throws IOException {
    	MsgParser parser = new MsgParser();
    	// Sample message of five blocks; the resulting list is discarded.
    	parser.setData("{1:       2001    0111000222278210          011100022227000007910111000222270000079120061221                                             }{P::02C:001:011:011100022227:012:001100011117:30E:20061221:0BD:1:C15:556423310f327b95ff785c560add1cf9958dc826:B63:1:32B:RMB12000}{2:001000000000}{3::0BG:00100:52A:011100022227:58A:001100011117:30A:20061221:0BC:1:33G:12000:CC4:011100022227:50C:123456:50A:000:50B:111:CC5:123456789000:59C:123456:59A:000:59B:111:CEG:99:72A:0000:B40:0}{C:90A0338A942228AC1083AAAA9182208B}");
    	parser.readUntilBlockEnds();
    }
    
    
}
