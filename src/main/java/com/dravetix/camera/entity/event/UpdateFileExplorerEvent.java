package com.dravetix.camera.entity.event;

/**
 * Posted by a file page after it changed the files; type is the sender's page type.
 */
public class UpdateFileExplorerEvent {
    private final int type;

    public UpdateFileExplorerEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
