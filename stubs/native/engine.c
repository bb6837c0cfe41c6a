/* Stand-in for the cocos2d-x engine's native libraries, libcocos2d and libcocosdenshion (the engine
 * is not rebuilt here): ZombieStreet only loads them. */
