// Stands in for DivKit's feature switch (renamed object-graph type).
package core;

public class FeatureSwitch {
}
