package com.rallelio.merchant;

/**
 * Holds the SDK's state (application id, attribution), handed to each ButtonInternal call.
 */
interface ButtonRepository {
}
