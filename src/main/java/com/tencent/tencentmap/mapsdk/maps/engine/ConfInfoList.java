/*
 * Wraps a list of ConfInfo entries as one struct under tag 0, so a whole set of configuration
 * entries is written or read in a single call. On its first use, readFrom builds a static
 * one-element sample list and hands it to the reader for tag 0. It then replaces vConfInfos with
 * the list the reader returns.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import java.util.ArrayList;

public final class ConfInfoList extends JceStruct implements Cloneable {
    /**
     * Sample list holding one empty ConfInfo. It is created by the first readFrom, reused by every
     * instance after that, and never receives decoded data.
     */
    static ArrayList<ConfInfo> cache_vConfInfos;
    public ArrayList<ConfInfo> vConfInfos = null;

    public ConfInfoList() {
    }

    public final void setVConfInfos(ArrayList<ConfInfo> paramArrayList) {
        // Stores the given list itself, so later changes the caller makes to that list show up in
        // this struct and in what writeTo emits.
        this.vConfInfos = paramArrayList;
    }

    @Override
    public final boolean equals(Object paramObject) {
        if (paramObject == null) {
            return false;
        }
        ConfInfoList localConfInfoList = (ConfInfoList) paramObject;
        return JceUtil.equals(this.vConfInfos, localConfInfoList.vConfInfos);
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
        paramJceWriter.write(this.vConfInfos, 0);
    }

    @Override
    public final void readFrom(JceReader paramJceReader) {
        if (cache_vConfInfos == null) {
            cache_vConfInfos = new ArrayList();
            ConfInfo localConfInfo = new ConfInfo();
            cache_vConfInfos.add(localConfInfo);
        }
        // Tag 0 is read as required, so a stream without the list does not yield an empty one
        // here.
        this.vConfInfos = ((ArrayList) paramJceReader.read((Object) cache_vConfInfos, 0, true));
    }

    @Override
    public final void display(StringBuilder paramStringBuilder, int paramInt) {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.vConfInfos, "vConfInfos");
    }

    @Override
    public final void displaySimple(StringBuilder paramStringBuilder, int paramInt) {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.displaySimple(this.vConfInfos, false);
    }
}
