/*
 * Carries the reply to a configuration update: the entry name, a return code, an updated flag, the
 * version, a zipped flag, the payload bytes and a digest string. Fields travel under tags 0 to 6
 * in declaration order. Only sName and iRet are read as required. writeTo leaves out the payload
 * and the digest when they are null, and readFrom accepts that because it reads both tags as
 * optional.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

public final class ConfigUpdateResp extends JceStruct implements Cloneable {
    /**
     * Sample byte array passed to the reader for tag 5. It is built by the first readFrom and
     * shared by every instance afterwards.
     */
    static byte[] cache_vConfData;
    public String sName = "";
    public int iRet = 0;
    public int iUpdated = 0;
    public int iVersion = 0;
    public int iZipped = 0;
    /**
     * Starts as null, and while it is null writeTo omits tag 5 altogether.
     */
    public byte[] vConfData = null;
    public String sMd5 = "";

    public ConfigUpdateResp() {
    }

    @Override
    public final boolean equals(Object paramObject) {
        if (paramObject == null) {
            return false;
        }
        ConfigUpdateResp localConfigUpdateResp = (ConfigUpdateResp) paramObject;
        return (JceUtil.equals(this.sName, localConfigUpdateResp.sName))
            && (JceUtil.equals(this.iRet, localConfigUpdateResp.iRet))
            && (JceUtil.equals(this.iUpdated, localConfigUpdateResp.iUpdated))
            && (JceUtil.equals(this.iVersion, localConfigUpdateResp.iVersion))
            && (JceUtil.equals(this.iZipped, localConfigUpdateResp.iZipped))
            && (JceUtil.equals(this.vConfData, localConfigUpdateResp.vConfData))
            && (JceUtil.equals(this.sMd5, localConfigUpdateResp.sMd5));
    }

    @Override
    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return 0;
    }

    @Override
    public final Object clone() {
        Object localObject = null;
        try {
            localObject = super.clone();
        } catch (CloneNotSupportedException localCloneNotSupportedException) {
            assert (false);
        }
        return localObject;
    }

    @Override
    public final void writeTo(JceWriter paramJceWriter) {
        paramJceWriter.write(this.sName, 0);
        paramJceWriter.write(this.iRet, 1);
        paramJceWriter.write(this.iUpdated, 2);
        paramJceWriter.write(this.iVersion, 3);
        paramJceWriter.write(this.iZipped, 4);
        // A null optional field is left out of the stream rather than written, so a reader sees
        // tag 5 or 6 as absent.
        if (this.vConfData != null) {
            paramJceWriter.write(this.vConfData, 5);
        }
        if (this.sMd5 != null) {
            paramJceWriter.write(this.sMd5, 6);
        }
    }

    @Override
    public final void readFrom(JceReader paramJceReader) {
        this.sName = paramJceReader.readString(0, true);
        // The int reads pass the current field value as the fallback. On a fresh instance, a
        // missing tag 2, 3 or 4 therefore leaves that field at 0, while iRet is marked required.
        this.iRet = paramJceReader.read(this.iRet, 1, true);
        this.iUpdated = paramJceReader.read(this.iUpdated, 2, false);
        this.iVersion = paramJceReader.read(this.iVersion, 3, false);
        this.iZipped = paramJceReader.read(this.iZipped, 4, false);
        // The one-element array only serves as the sample for the byte-array read of tag 5.
        if (cache_vConfData == null) {
            cache_vConfData = new byte[1];
            cache_vConfData[0] = 0;
        }
        this.vConfData = (byte[]) paramJceReader.read(cache_vConfData, 5, false);
        this.sMd5 = paramJceReader.readString(6, false);
    }

    @Override
    public final void display(StringBuilder paramStringBuilder, int paramInt) {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.sName, "sName");
        localJceDisplayer.display(this.iRet, "iRet");
        localJceDisplayer.display(this.iUpdated, "iUpdated");
        localJceDisplayer.display(this.iVersion, "iVersion");
        localJceDisplayer.display(this.iZipped, "iZipped");
        localJceDisplayer.display(this.vConfData, "vConfData");
        localJceDisplayer.display(this.sMd5, "sMd5");
    }

    @Override
    public final void displaySimple(StringBuilder paramStringBuilder, int paramInt) {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.displaySimple(this.sName, true);
        localJceDisplayer.displaySimple(this.iRet, true);
        localJceDisplayer.displaySimple(this.iUpdated, true);
        localJceDisplayer.displaySimple(this.iVersion, true);
        localJceDisplayer.displaySimple(this.iZipped, true);
        localJceDisplayer.displaySimple(this.vConfData, true);
        localJceDisplayer.displaySimple(this.sMd5, false);
    }
}
