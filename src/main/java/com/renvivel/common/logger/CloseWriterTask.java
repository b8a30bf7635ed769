package com.renvivel.common.logger;

final class CloseWriterTask implements Runnable {
    private final FileLogger owner;

    CloseWriterTask(FileLogger owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.closeWriter();
    }
}
