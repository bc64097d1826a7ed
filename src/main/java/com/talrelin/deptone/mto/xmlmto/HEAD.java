package com.talrelin.deptone.mto.xmlmto;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;

import org.exolab.castor.types.Date;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

/**
 * Class HEAD.
 */
@SuppressWarnings("serial")
public class HEAD implements Serializable 
{
	private static final long serialVersionUID = 1L;
//--------------------------/
//- Class/Member Variables -/
//--------------------------/

    private String _VER;

    private String _SRC;

    private String _DES;

    private String _APP;

    /**
     * Holds the message number that XmlMto.getMsgNo reads through getMsgNo.
     */
    private String _msgNo;

    private String _msgID;

    private String _msgRef;

    /**
     * Castor's own Date type, not java.util.Date, so callers must convert.
     */
    private Date _workDate;

    private String _reserve;


//----------------/
//- Constructors -/
//----------------/

    public HEAD() {
        super();
    }

//-----------/
//- Methods -/
//-----------/

    /**
     * Returns the value of field 'APP'.
     * 
     * @return the value of field 'APP'.
     */
    public String getAPP()
    {
        return this._APP;
    }

    /**
     * Returns the value of field 'DES'.
     * 
     * @return the value of field 'DES'.
     */
    public String getDES()
    {
        return this._DES;
    }

    /**
     * Returns the value of field 'msgID'.
     * 
     * @return the value of field 'msgID'.
     */
    public String getMsgID()
    {
        return this._msgID;
    }

    /**
     * Returns the value of field 'msgNo'.
     * 
     * @return the value of field 'msgNo'.
     */
    public String getMsgNo()
    {
        return this._msgNo;
    }

    /**
     * Returns the value of field 'msgRef'.
     * 
     * @return the value of field 'msgRef'.
     */
    public String getMsgRef()
    {
        return this._msgRef;
    }

    /**
     * Returns the value of field 'reserve'.
     * 
     * @return the value of field 'reserve'.
     */
    public String getReserve()
    {
        return this._reserve;
    }

    /**
     * Returns the value of field 'SRC'.
     * 
     * @return the value of field 'SRC'.
     */
    public String getSRC()
    {
        return this._SRC;
    }

    /**
     * Returns the value of field 'VER'.
     * 
     * @return the value of field 'VER'.
     */
    public String getVER()
    {
        return this._VER;
    }

    /**
     * Returns the value of field 'workDate'.
     * 
     * @return the value of field 'workDate'.
     */
    public Date getWorkDate()
    {
        return this._workDate;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        try {
            this.validate();
        }
        catch (ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Uses Castor's static defaults, not the resolver or encoding that XmlMtoFactory sets, so
     * output from here and from the factory can differ.
     */
    public void marshal(Writer out)
            throws MarshalException, ValidationException
    {
        Marshaller.marshal(this, out);
    }

    public void marshal(ContentHandler handler)
            throws IOException, MarshalException, ValidationException
    {
        Marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'APP'.
     * 
     * @param APP the value of field 'APP'.
     */
    public void setAPP(String APP)
    {
        this._APP = APP;
    }

    /**
     * Sets the value of field 'DES'.
     * 
     * @param DES the value of field 'DES'.
     */
    public void setDES(String DES)
    {
        this._DES = DES;
    }

    /**
     * Sets the value of field 'msgID'.
     * 
     * @param msgID the value of field 'msgID'.
     */
    public void setMsgID(String msgID)
    {
        this._msgID = msgID;
    }

    /**
     * Sets the value of field 'msgNo'.
     * 
     * @param msgNo the value of field 'msgNo'.
     */
    public void setMsgNo(String msgNo)
    {
        this._msgNo = msgNo;
    }

    /**
     * Sets the value of field 'msgRef'.
     * 
     * @param msgRef the value of field 'msgRef'.
     */
    public void setMsgRef(String msgRef)
    {
        this._msgRef = msgRef;
    }

    /**
     * Sets the value of field 'reserve'.
     * 
     * @param reserve the value of field 'reserve'.
     */
    public void setReserve(String reserve)
    {
        this._reserve = reserve;
    }

    /**
     * Sets the value of field 'SRC'.
     * 
     * @param SRC the value of field 'SRC'.
     */
    public void setSRC(String SRC)
    {
        this._SRC = SRC;
    }

    /**
     * Sets the value of field 'VER'.
     * 
     * @param VER the value of field 'VER'.
     */
    public void setVER(String VER)
    {
        this._VER = VER;
    }

    /**
     * Sets the value of field 'workDate'.
     * 
     * @param workDate the value of field 'workDate'.
     */
    public void setWorkDate(Date workDate)
    {
        this._workDate = workDate;
    }

    /**
     * Method unmarshalHEAD.
     * 
     * @param reader
     * @return the unmarshaled com.talrelin.deptone.mto.xmlmto.HEAD
     */
    public static com.talrelin.deptone.mto.xmlmto.HEAD unmarshalHEAD(Reader reader)
            throws MarshalException, ValidationException
    {
        return (com.talrelin.deptone.mto.xmlmto.HEAD) Unmarshaller.unmarshal(HEAD.class, reader);
    }

    /**
     * 
     * 
     * @throws ValidationException if this object is an invalid
     * instance according to the schema
     */
    public void validate()
            throws ValidationException
    {
        // A new Validator each call; it checks the constraints Castor knows for this class and
        // throws on the first one broken.
        Validator validator = new Validator();
        validator.validate(this);
    }

}
