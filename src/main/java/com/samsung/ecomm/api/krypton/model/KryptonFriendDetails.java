package com.samsung.ecomm.api.krypton.model;

/**
 * One friend of an invite-friend request.
 */
public class KryptonFriendDetails {
}
