/*
 * Keeps an ordered list of troop file entries together with an index from each entry's uuid to the
 * entry. clear, removeByUuid and sort change both structures together, so a position lookup and a
 * uuid lookup agree. add leaves the list unchanged when the uuid is already indexed.
 */
package com.tencent.mobileqq.troop.data;

import com.tencent.mobileqq.troop.utils.TroopFileManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class TroopFileList {
    public Map entriesByUuid = new HashMap();
    public List entries = new ArrayList();

    public int size() {
        return this.entries.size();
    }

    public TroopFileEntry getEntry(int index) {
        return (TroopFileEntry) this.entries.get(index);
    }

    public TroopFileEntry getEntryByUuid(UUID uuid) {
        return (TroopFileEntry) this.entriesByUuid.get(uuid);
    }

    public void clear() {
        this.entries.clear();
        this.entriesByUuid.clear();
    }

    public TroopFileEntry removeByUuid(UUID uuid) {
        // The entry is found through the index, then removed from the list as well. A uuid that is
        // not indexed returns null and leaves the list untouched.
        TroopFileEntry e = (TroopFileEntry) this.entriesByUuid.remove(uuid);
        if (e != null) {
            this.entries.remove(e);
        }
        return e;
    }

    /**
     * Entries whose info is null are dropped. Every surviving entry is rebuilt from the first
     * entry's manager and its info's fileId, and the index is refilled from the rebuilt entries'
     * uuid fields. An empty list is left as it is.
     */
    public void sort(Comparator cmp) {
        if (!this.entries.isEmpty()) {
            ArrayList arrayList = new ArrayList();
            for (TroopFileEntry entry : (List<TroopFileEntry>) this.entries) {
                TroopFileInfo info = entry.getInfo();
                if (info != null) {
                    arrayList.add(info);
                }
            }
            Collections.sort(arrayList, cmp);
            TroopFileManager manager = ((TroopFileEntry) this.entries.get(0)).manager;
            this.entries.clear();
            this.entriesByUuid.clear();
            for (TroopFileInfo info : (ArrayList<TroopFileInfo>) arrayList) {
                TroopFileEntry entry = new TroopFileEntry(manager, info.fileId);
                this.entries.add(entry);
                this.entriesByUuid.put(entry.uuid, entry);
            }
        }
    }

    public boolean add(TroopFileEntry entry) {
        // An entry whose uuid is already indexed makes this return false without being appended to
        // the list.
        if (this.entriesByUuid.put(entry.uuid, entry) != null) {
            return false;
        }
        this.entries.add(entry);
        return true;
    }

    public boolean addInfo(TroopFileInfo info, TroopFileManager manager) {
        return add(new TroopFileEntry(manager, info.fileId));
    }
}
