package com.rallelio.merchant;

/**
 * Answers questions about the device, handed to each ButtonInternal call.
 */
interface DeviceManager {
}
