package adsinternal;

import mediation.AdMapper;

/**
 * Stand-in for an ads SDK's wrapper of a loaded ad's mapper (obfuscated).
 */
public class MapperWrapper {

    public final AdMapper mapper;

    public MapperWrapper(AdMapper mapper) {
        this.mapper = mapper;
    }
}
