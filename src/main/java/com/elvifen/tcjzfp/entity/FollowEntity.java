package com.elvifen.tcjzfp.entity;

/**
 * A followed town ("1"), village ("2") or household ("3"), cached on the device; the id is the code as a number.
 */
public class FollowEntity {
    private Long id;
    private String object_code;
    private String type;

    public FollowEntity(Long id, String object_code, String type) {
        this.id = id;
        this.object_code = object_code;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public String getObject_code() {
        return object_code;
    }

    public String getType() {
        return type;
    }
}
