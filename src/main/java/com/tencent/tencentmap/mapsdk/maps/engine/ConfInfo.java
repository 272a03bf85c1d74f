/*
 * Holds one configuration entry (a name, a version and a flag) and moves it to and from the tagged
 * binary form that JceWriter and JceReader handle. writeTo and readFrom must agree on the tag of
 * each field: 0 for sName, 1 for iVersion and 2 for iDataFlag. If they differ, data written by one
 * side is misread by the other. display and displaySimple render the same three fields into a
 * StringBuilder.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

public final class ConfInfo extends JceStruct implements Cloneable {
    public String sName = "";
    public int iVersion = 0;
    public int iDataFlag = 0;

    public ConfInfo() {
    }

    @Override
    public final boolean equals(Object paramObject) {
        if (paramObject == null) {
            return false;
        }
        ConfInfo localConfInfo = (ConfInfo) paramObject;
        return (JceUtil.equals(this.sName, localConfInfo.sName))
            && (JceUtil.equals(this.iVersion, localConfInfo.iVersion))
            && (JceUtil.equals(this.iDataFlag, localConfInfo.iDataFlag));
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
        paramJceWriter.write(this.iVersion, 1);
        paramJceWriter.write(this.iDataFlag, 2);
    }

    @Override
    public final void readFrom(JceReader paramJceReader) {
        // sName and iVersion are read with the required flag set. iDataFlag is read as optional,
        // with its current value passed as the fallback, so a stream without tag 2 leaves it at
        // its present value (0 on a fresh instance).
        this.sName = paramJceReader.readString(0, true);
        this.iVersion = paramJceReader.read(this.iVersion, 1, true);
        this.iDataFlag = paramJceReader.read(this.iDataFlag, 2, false);
    }

    @Override
    public final void display(StringBuilder paramStringBuilder, int paramInt) {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.sName, "sName");
        localJceDisplayer.display(this.iVersion, "iVersion");
        localJceDisplayer.display(this.iDataFlag, "iDataFlag");
    }

    @Override
    public final void displaySimple(StringBuilder paramStringBuilder, int paramInt) {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        // The boolean passed to displaySimple is false only for the last field.
        localJceDisplayer.displaySimple(this.sName, true);
        localJceDisplayer.displaySimple(this.iVersion, true);
        localJceDisplayer.displaySimple(this.iDataFlag, false);
    }
}
