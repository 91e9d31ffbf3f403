package com.nornelia.idlequestheroesepicdungeonrpg.resources;

public final class R
{
    private R() {
    }
    
    public static final class drawable
    {
        public static final int logo = 2131099806;
        public static final int notify_icon_small = 2131099820;
        
        private drawable() {
        }
    }
    
    public static final class raw
    {
        public static final int boing = 2131492864;
        
        private raw() {
        }
    }
}
