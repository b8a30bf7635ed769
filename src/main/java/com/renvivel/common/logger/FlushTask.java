package com.renvivel.common.logger;

import java.io.IOException;

final class FlushTask implements Runnable {
    private final FileLogger owner;

    FlushTask(FileLogger owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.writer != null) {
            try {
                owner.writer.flush();
            } catch (IOException ignore) {
            }
        }
    }
}
