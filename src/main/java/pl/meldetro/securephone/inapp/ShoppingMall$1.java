/*
 * Package-private class with no fields, methods or behavior of its own.
 */
package pl.meldetro.securephone.inapp;

class ShoppingMall$1 {
  }
