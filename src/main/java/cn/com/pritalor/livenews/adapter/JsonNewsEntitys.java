/*
 * Empty public class with no fields or methods.
 */
package cn.com.pritalor.livenews.adapter;

public class JsonNewsEntitys {
}
