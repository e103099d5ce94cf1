/*
 * Declares no fields or methods; the class body is empty.
 */
package com.fentedex.baselib.entities;

public class PointsInfoEntity {
}
