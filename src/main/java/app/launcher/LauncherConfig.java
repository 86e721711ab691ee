package app.launcher;

import java.util.ArrayList;
import java.util.List;

public final class LauncherConfig extends MessageBase {
    private static final LauncherConfig DEFAULT_INSTANCE;
    private IntList primaryList;
    private IntList secondaryList;
    private ObjectList thirdList;
    private ObjectList fourthList;

    static {
        LauncherConfig launcherConfig = new LauncherConfig();
        DEFAULT_INSTANCE = launcherConfig;
        registerDefaultInstance(LauncherConfig.class, launcherConfig);
    }

    public LauncherConfig() {
        IntArrayList intArrayList = IntArrayList.EMPTY;
        this.primaryList = intArrayList;
        this.secondaryList = intArrayList;
        EmptyObjectList emptyObjectList = EmptyObjectList.EMPTY;
        this.thirdList = emptyObjectList;
        this.fourthList = emptyObjectList;
    }

    public static LauncherConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LauncherConfigBuilder newBuilder() {
        return (LauncherConfigBuilder) DEFAULT_INSTANCE.newMutableInstance();
    }

    public final void addAllFourthList(Iterable iterable) {
        ObjectList protobufList = this.fourthList;
        boolean mutable = ((ProtobufListBase) protobufList).mutable;
        if (!mutable) {
            int size = protobufList.size();
            this.fourthList = protobufList.mutableCopyWithCapacity(size + size);
        }
        CollectionHelper.addAll(iterable, this.fourthList);
    }

    public final void addAllPrimaryList(Iterable iterable) {
        IntList intList = this.primaryList;
        boolean mutable = ((ProtobufListBase) intList).mutable;
        if (!mutable) {
            IntArrayList intArrayList = (IntArrayList) intList;
            int size = intArrayList.size;
            this.primaryList = intArrayList.mutableCopyWithCapacity(size + size);
        }
        CollectionHelper.addAll(iterable, this.primaryList);
    }

    public final void addAllSecondaryList(List list) {
        IntList intList = this.secondaryList;
        boolean mutable = ((ProtobufListBase) intList).mutable;
        if (!mutable) {
            IntArrayList intArrayList = (IntArrayList) intList;
            int size = intArrayList.size;
            this.secondaryList = intArrayList.mutableCopyWithCapacity(size + size);
        }
        CollectionHelper.addAll(list, this.secondaryList);
    }

    public final void addAllThirdList(ArrayList arrayList) {
        ObjectList protobufList = this.thirdList;
        boolean mutable = ((ProtobufListBase) protobufList).mutable;
        if (!mutable) {
            int size = protobufList.size();
            this.thirdList = protobufList.mutableCopyWithCapacity(size + size);
        }
        CollectionHelper.addAll(arrayList, this.thirdList);
    }

    public final void clearFourthList() {
        this.fourthList = EmptyObjectList.EMPTY;
    }

    public final void clearPrimaryList() {
        this.primaryList = IntArrayList.EMPTY;
    }

    public final void clearSecondaryList() {
        this.secondaryList = IntArrayList.EMPTY;
    }

    public final void clearThirdList() {
        this.thirdList = EmptyObjectList.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int i) {
        int method = i - 1;
        if (method == 0) {
            return (byte) 1;
        }
        if (method == 2) {
            Object[] objArr = {"", "", "", ConfigRecord.class, "", AdaptiveIconMode.class};
            LauncherConfig launcherConfig = DEFAULT_INSTANCE;
            return new MessageInfo(launcherConfig, "", objArr);
        }
        if (method == 3) {
            return new LauncherConfig();
        }
        if (method == 4) {
            return new LauncherConfigBuilder(DEFAULT_INSTANCE);
        }
        if (method == 5) {
            return DEFAULT_INSTANCE;
        }
        throw null;
    }

    public final List getFourthList() {
        return this.fourthList;
    }

    public final int getFourthListSize() {
        return this.fourthList.size();
    }

    public final List getPrimaryList() {
        return this.primaryList;
    }

    public final int getPrimaryListSize() {
        IntArrayList intArrayList = (IntArrayList) this.primaryList;
        return intArrayList.size();
    }

    public final List getSecondaryList() {
        return this.secondaryList;
    }

    public final int getSecondaryListSize() {
        IntArrayList intArrayList = (IntArrayList) this.secondaryList;
        return intArrayList.size();
    }

    public final ObjectList getThirdList() {
        return this.thirdList;
    }

    public final int getThirdListSize() {
        return this.thirdList.size();
    }
}
