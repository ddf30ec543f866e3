/*
 * Holds two string lists, blockedPackages and cmsBlockedPackages, under a data holder that setData
 * replaces. Both lists start empty, while the holder itself starts null.
 */
package co.classplus.app.data.model.util;

import java.util.ArrayList;

public class BlockedPackagesResponseModel {
    private BlockedPackages data;

    public BlockedPackages getData() { return data; }

    public void setData(BlockedPackages data) { this.data = data; }

    public static class BlockedPackages {
        private ArrayList<String> blockedPackages = new ArrayList<>();
        private ArrayList<String> cmsBlockedPackages = new ArrayList<>();
    
        public ArrayList<String> getBlockedPackages() { return blockedPackages; }
    
        public ArrayList<String> getCmsBlockedPackages() { return cmsBlockedPackages; }
    }
}
